/*
 * Lets the user pick two CPU names from the local database and opens CompareCPUsActivity with
 * them. onCreate opens "APP_DB" and loads every CPU name through DatabaseManager into one
 * ArrayAdapter shared by both autocomplete fields. The compare button passes the two typed texts
 * as the extras "CPU_ONE_NAME" and "CPU_TWO_NAME". If loading the names throws, the screen shows a
 * message and closes.
 */
package calraren.net.simile;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class SelectCPUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cpus);

        // Guards against themes that provide no action bar.
        if(getSupportActionBar()!= null){
            getSupportActionBar().hide();
        }
        try {
            // The light status bar flag exists only from API 23 (M).
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }catch (Exception e){
            Log.e("Theme","Some Error Occurred");
        }

        final AutoCompleteTextView cpuOneAutoCompleteView = findViewById(R.id.select_cpu_autocomplete_view_one);
        final AutoCompleteTextView cpuTwoAutoCompleteView = findViewById(R.id.select_cpu_autocomplete_view_two);
        TextView compareCpuPageCompareButton = findViewById(R.id.select_cpus_page_compare_btn);

        // openOrCreateDatabase creates the file if it is absent, so this call alone does not show
        // that any CPU data is stored.
        SQLiteDatabase appDatabase = openOrCreateDatabase("APP_DB",MODE_PRIVATE,null);
        DatabaseManager databaseManager = new DatabaseManager(appDatabase);

        ArrayList<String> cpuNames = null;

        try {
            cpuNames = databaseManager.getAllCPUs();
        }
        catch (Exception e){
            cpuNames = new ArrayList<>(1);
            Toast.makeText(this, "Oops ! Please Try Updating Database", Toast.LENGTH_LONG).show();
            finish();
        }

        ArrayAdapter<String> cpuAutoCompleteViewAdapter = new ArrayAdapter<>(SelectCPUsActivity.this,
                android.R.layout.simple_list_item_1,
                cpuNames);

        // Both fields share one adapter, so each suggests from the same full list.
        cpuOneAutoCompleteView.setAdapter(cpuAutoCompleteViewAdapter);
        cpuTwoAutoCompleteView.setAdapter(cpuAutoCompleteViewAdapter);

        compareCpuPageCompareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is rejected; any other text, including a name not in the list or
                // the same name in both fields, is passed on unchanged.
                if(cpuOneAutoCompleteView.getText().toString().equals("")||cpuTwoAutoCompleteView.getText().toString().equals("")){
                    Toast.makeText(SelectCPUsActivity.this, "Please Select The CPUs To Compare", Toast.LENGTH_SHORT).show();
                }else {
                    Intent compareCPUIntent = new Intent(SelectCPUsActivity.this,CompareCPUsActivity.class);
                    compareCPUIntent.putExtra("CPU_ONE_NAME",cpuOneAutoCompleteView.getText().toString());
                    compareCPUIntent.putExtra("CPU_TWO_NAME",cpuTwoAutoCompleteView.getText().toString());
                    compareCPUIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(compareCPUIntent);
                }
            }
        });
    }
}
