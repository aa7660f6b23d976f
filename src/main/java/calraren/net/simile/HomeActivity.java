/*
 * Shows the home screen whose cards lead to CPU and GPU comparison, a database refresh, an about
 * page and a placeholder feature. On creation it builds two dialogs, reads two booleans from the
 * "APP_SETTINGS" preferences and starts FetchCPUDataAsync and/or FetchGPUDataAsync for each
 * database whose flag is false, handing each task the shared progress dialog. The compare cards
 * re-read the same flags on every click. While a flag is false the card shows the warning dialog,
 * and once it is true it opens the matching selection screen.
 */
package calraren.net.simile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.github.captain_miao.optroundcardview.OptRoundCardView;

public class HomeActivity extends AppCompatActivity {

    /**
     * Built once in onCreate and passed to every fetch task, so CPU and GPU fetches share this one
     * progress dialog.
     */
    private Dialog dbUpdateProgressBarDialog = null;
    /**
     * Shown by either compare card while its database flag is false; unlike the progress dialog,
     * back or an outside touch dismisses it.
     */
    private Dialog dbNotOfflineWarningDialog = null;
    private SharedPreferences sharedPreferences = null;

    /**
     * Cached copies of the preference flags; false means the data still has to be fetched.
     */
    private boolean isCPUDatabaseOffline = false;
    private boolean isGPUDatabaseOffline = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        OptRoundCardView compareGpuButton = findViewById(R.id.compare_gpu_home_btn);
        OptRoundCardView compareCpuButton = findViewById(R.id.compare_cpu_home_btn);
        OptRoundCardView updateDatabaseButton = findViewById(R.id.update_database_home_btn);
        OptRoundCardView gamingUpdateButton = findViewById(R.id.gaming_update_home_btn);
        CardView aboutPageView=findViewById(R.id.aboutPage);

        // getSupportActionBar() returns null when the theme has no action bar, and this catch
        // keeps the resulting exception from aborting onCreate.
        try {
            getSupportActionBar().hide();
        }
        catch (Exception e){
            Log.e("HomeActivity","Could Not Hide Action Bar");
        }
        try {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices skip
            // it.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }catch (Exception e){
            Log.e("Theme","Some Error Occurred");
        }

        dbUpdateProgressBarDialog = new Dialog(this);
        dbUpdateProgressBarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dbUpdateProgressBarDialog.setContentView(R.layout.progess_dialog_layout);
        // Neither back nor an outside touch closes the progress dialog, so only code can dismiss
        // it.
        dbUpdateProgressBarDialog.setCancelable(false);
        dbUpdateProgressBarDialog.setCanceledOnTouchOutside(false);

        dbNotOfflineWarningDialog = new Dialog(this);
        dbNotOfflineWarningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dbNotOfflineWarningDialog.setContentView(R.layout.update_db_alert_dialog);
        dbNotOfflineWarningDialog.setCancelable(true);
        dbNotOfflineWarningDialog.setCanceledOnTouchOutside(true);

        // The preferences file is private to this app, and both keys read below default to false
        // when absent (for example on first launch), so both fetches start.
        sharedPreferences = getSharedPreferences("APP_SETTINGS",Context.MODE_PRIVATE);

        isCPUDatabaseOffline = sharedPreferences.getBoolean("IS_CPU_DATABASE_OFFLINE",false);
        isGPUDatabaseOffline = sharedPreferences.getBoolean("IS_GPU_DATABASE_OFFLINE",false);

        // Each flag is checked on its own; with both false, two tasks start and use the same
        // progress dialog.
        if(!isCPUDatabaseOffline){
            new FetchCPUDataAsync(HomeActivity.this,dbUpdateProgressBarDialog).execute();
        }
        if(!isGPUDatabaseOffline){
            new FetchGPUDataAsync(HomeActivity.this,dbUpdateProgressBarDialog).execute();
        }

        compareCpuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-read on each click instead of using the value cached in onCreate, so a flag
                // written to preferences after startup takes effect without recreating the
                // activity.
                isCPUDatabaseOffline = sharedPreferences.getBoolean("IS_CPU_DATABASE_OFFLINE",false);
                if(!isCPUDatabaseOffline){
                    if(dbNotOfflineWarningDialog!=null){
                        dbNotOfflineWarningDialog.show();
                    }
                    else {
                        Toast.makeText(HomeActivity.this, "Oops ! Please Try Updating Database",Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Intent appIntent = new Intent(HomeActivity.this,SelectCPUsActivity.class);
                    appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(appIntent);
                }
            }
        });

        compareGpuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check as the CPU card, but against the GPU key and selection screen.
                isGPUDatabaseOffline = sharedPreferences.getBoolean("IS_GPU_DATABASE_OFFLINE",false);
                if(!isGPUDatabaseOffline){
                    if(dbNotOfflineWarningDialog!=null){
                        dbNotOfflineWarningDialog.show();
                    }
                    else {
                        Toast.makeText(HomeActivity.this, "Oops ! Please Try Updating Database",Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Intent appIntent = new Intent(HomeActivity.this,SelectGPUsActivity.class);
                    appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(appIntent);
                }
            }
        });

        gamingUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Placeholder that only shows a message.
                Toast.makeText(HomeActivity.this, "This feature is still in progress", Toast.LENGTH_SHORT).show();
            }
        });

        updateDatabaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Starts both fetches whatever the current flags say, so a refresh also runs
                    // after the data is marked offline; GPU is started before CPU here, the
                    // reverse of onCreate.
                    new FetchGPUDataAsync(HomeActivity.this,dbUpdateProgressBarDialog).execute();
                    new FetchCPUDataAsync(HomeActivity.this,dbUpdateProgressBarDialog).execute();
                }
                catch (Exception e){
                    Toast.makeText(HomeActivity.this, "ERROR WHILE MAKING DATABASE OFFLINE", Toast.LENGTH_SHORT).show();

                }
            }
        });

        aboutPageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent aboutPage=new Intent(HomeActivity.this,AboutUs.class);

                startActivity(aboutPage);
            }
        });

    }
}
