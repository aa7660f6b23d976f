package calraren.net.simile;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * This class fetches Latest CPU Data from the online API
 * If the fetching of data is fails it does not update CPU Table in Database
 * It then decodes the JSON Data into CPU.class Arraylist. As soon as the Arraylist is populated the Async class
 * opens connections to the Database. It then initiates the Table Manager and Drops the Existing CPU Table
 * It then creates the Table Again and Inserts Updated Data into the Table.
 */
public class FetchCPUDataAsync extends AsyncTask<Void, Void, Void> {
    private String output = "DATA FETCHED SUCCESSFULLY";
    private WeakReference<Context> contextWeakReference = null;
    private Dialog progressBarDialog = null;
    private boolean isSuccessful = false;
    private SharedPreferences.Editor editor = null;

    public FetchCPUDataAsync(Context context, Dialog progressBarDialog) {
        contextWeakReference = new WeakReference<>(context);
        this.progressBarDialog = progressBarDialog;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Any exception in fetch, parse, or database steps lands in the catch below, so
        // isSuccessful stays false and the preference flag is not set.
        HttpURLConnection httpURLConnection = null;
        BufferedReader bufferedReader = null;
        SQLiteDatabase database = null;
        try {
            // The API address is the "API_URL" setting of "APP_SETTINGS", so the app can be pointed at another server.
            String apiURL = contextWeakReference.get().getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE).getString("API_URL", "https://api.hardware-stats.example/");
            URL cpuURL = new URL(apiURL + "get_cpu_data.php");
            httpURLConnection = (HttpURLConnection) cpuURL.openConnection();
            StringBuilder jsonContents = new StringBuilder();
            // Both timeouts are 10000 ms, so a stalled server fails the task after about ten
            // seconds per phase instead of hanging.
            httpURLConnection.setReadTimeout(10000);
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setAllowUserInteraction(false);
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.connect();
            // Any status other than 200 skips the whole update without throwing, leaving
            // isSuccessful false and the existing table untouched.
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = httpURLConnection.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                bufferedReader = new BufferedReader(inputStreamReader);
                String jsonLine;
                // readLine strips line breaks, so lines are joined without separators; valid JSON
                // still parses because newlines between tokens are not needed.
                while ((jsonLine = bufferedReader.readLine()) != null) {
                    jsonContents.append(jsonLine);
                }
                String json = jsonContents.toString();
                Type cpuListType = new TypeToken<ArrayList<CPU>>() {    // Anonymous subclass keeps the generic list type for Gson
                }.getType();
                // An empty body makes Gson return null, which is thrown before the table is touched.
                ArrayList<CPU> cpuList = new Gson().fromJson(json, cpuListType);
                if (cpuList == null) throw new JsonParseException("No CPU list in the answer");
                // get() returns null if the Context was collected; the resulting exception is
                // caught and counts as a failed fetch.
                database = contextWeakReference.get().openOrCreateDatabase("APP_DB", Context.MODE_PRIVATE, null);
                DatabaseManager databaseManager = new DatabaseManager(database);
                // Drop runs only after the JSON parsed to a list, so a bad or empty payload never
                // clears existing data; a failure after the drop can still leave the table empty.
                databaseManager.dropCpuTable();
                databaseManager.createCpuTable();
                databaseManager.insertIntoCPUs(cpuList);
                /* Logging */
                output = "DATABASE UPDATED SUCCESSFULLY";
                // Compares the API count with the table count after insert; both sizes should
                // match when every row was stored.
                Log.e("FetchCPUAsync", "Data Size From API: " + cpuList.size() + "Data From Table: " + databaseManager.getAllCPUs().size());
                isSuccessful = true;
            }
        } catch (Exception exception) {
            Log.e("FetchCPUAsync", "Error While Fetching CPU");
            output = "ERROR WHILE FETCHING DATA";
            isSuccessful = false;
        } finally {
            // The reader, the connection and the database are released whether the update
            // finished or failed; a reader that fails to close is dropped with the connection.
            try {
                if (bufferedReader != null)
                    bufferedReader.close();
            } catch (Exception exception) {
            }
            if (httpURLConnection != null)
                httpURLConnection.disconnect();
            if (database != null)
                database.close();
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
        if ((progressBarDialog != null) && (!progressBarDialog.isShowing()))
            progressBarDialog.show();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if ((progressBarDialog != null) && (!progressBarDialog.isShowing()))
            progressBarDialog.show();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The flag is written only if the Context still exists and the whole update finished.
        if (contextWeakReference.get() != null) {
            if (isSuccessful) {
                SharedPreferences sharedPreferences = contextWeakReference.get().getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.putBoolean("IS_CPU_DATABASE_OFFLINE", true);
                editor.apply();
            }
        }
        // dismiss can throw if the dialog's window is already gone, so the failure is logged and
        // ignored.
        try {
            if (progressBarDialog != null)
                progressBarDialog.dismiss();
        } catch (Exception exception) {
            Log.e("FetchCPUDataAsync", "Ignore CPU");
        }
    }
}
