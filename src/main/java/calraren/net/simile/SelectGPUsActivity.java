/*
 * Lets the user pick two GPU names from the local database and opens CompareGPUsActivity with
 * them. onCreate opens "APP_DB" and loads every GPU name through DatabaseManager into one
 * ArrayAdapter that both autocomplete fields share. The compare button sends the two typed texts
 * as "GPU_ONE_NAME" and "GPU_TWO_NAME". A failed load shows a message and closes the screen.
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

public class SelectGPUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gpus);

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

        final AutoCompleteTextView gpuOneAutoCompleteView = findViewById(R.id.select_gpu_autocomplete_view_one);
        final AutoCompleteTextView gpuTwoAutoCompleteView = findViewById(R.id.select_gpu_autocomplete_view_two);
        TextView compareGPUPageCompareButton = findViewById(R.id.select_gpus_page_compare_btn);

        // The database file is created if missing, so opening it succeeds even when no GPU data
        // has been stored yet.
        SQLiteDatabase appDatabase = openOrCreateDatabase("APP_DB",MODE_PRIVATE,null);
        DatabaseManager databaseManager = new DatabaseManager(appDatabase);

        ArrayList<String> gpuNames = null;

        try {
            gpuNames = databaseManager.getAllGPUs();
        }
        catch (Exception e){
            gpuNames = new ArrayList<>(1);
            Toast.makeText(this, "Oops ! Please Try Updating Database", Toast.LENGTH_LONG).show();
            finish();
        }

        ArrayAdapter<String> gpuAutoCompleteViewAdapter = new ArrayAdapter<>(SelectGPUsActivity.this,
                android.R.layout.simple_list_item_1,
                gpuNames);

        // One adapter serves both fields, so both suggest from the same names.
        gpuOneAutoCompleteView.setAdapter(gpuAutoCompleteViewAdapter);
        gpuTwoAutoCompleteView.setAdapter(gpuAutoCompleteViewAdapter);

        compareGPUPageCompareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty fields block the comparison; free text not in the list, or the same
                // GPU twice, is sent as typed.
                if(gpuOneAutoCompleteView.getText().toString().equals("")||gpuTwoAutoCompleteView.getText().toString().equals("")){
                    Toast.makeText(SelectGPUsActivity.this, "Please Select The GPUs To Compare", Toast.LENGTH_SHORT).show();
                }else {
                    Intent compareGPUIntent = new Intent(SelectGPUsActivity.this,CompareGPUsActivity.class);
                    compareGPUIntent.putExtra("GPU_ONE_NAME",gpuOneAutoCompleteView.getText().toString());
                    compareGPUIntent.putExtra("GPU_TWO_NAME",gpuTwoAutoCompleteView.getText().toString());
                    compareGPUIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(compareGPUIntent);
                }
            }
        });
    }
}
