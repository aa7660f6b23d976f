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
 * This class fetches Latest GPU Data from the online API
 * If the fetching of data is fails it does not update GPU Table in Database
 * It then decodes the JSON Data into GPU.class Arraylist. As soon as the Arraylist is populated the Async class
 * opens connections to the Database. It then initiates the Table Manager and Drops the Existing GPU Table
 * It then creates the Table Again and Inserts Updated Data into the Table.
 */

public class FetchGPUDataAsync extends AsyncTask<Void, Void, Void> {
    private String output = "DATA FETCHED SUCCESSFULLY";
    private WeakReference<Context> contextWeakReference = null;
    private Dialog progressBarDialog = null;
    private SharedPreferences.Editor editor = null;
    private boolean isSuccessful = false;

    public FetchGPUDataAsync(Context context, Dialog progressBarDialog) {
        contextWeakReference = new WeakReference<>(context);
        this.progressBarDialog = progressBarDialog;
    }

    /**
     * All failures are swallowed without logging; isSuccessful stays false so onPostExecute does
     * not mark the GPU data as stored.
     */
    @Override
    protected Void doInBackground(Void... voids) {
        HttpURLConnection httpURLConnection = null;
        BufferedReader bufferedReader = null;
        SQLiteDatabase database = null;
        try {
            // The API address is the "API_URL" setting of "APP_SETTINGS", so the app can be pointed at another server.
            String apiURL = contextWeakReference.get().getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE).getString("API_URL", "https://api.hardware-stats.example/");
            URL gpuURL = new URL(apiURL + "get_gpu_data.php");
            httpURLConnection = (HttpURLConnection) gpuURL.openConnection();
            StringBuilder jsonContents = new StringBuilder();
            // Each timeout is 10000 ms, so an unreachable host fails in about ten seconds.
            httpURLConnection.setReadTimeout(10000);
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setAllowUserInteraction(false);
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.connect();
            // Only a 200 response updates the table; other codes end the task quietly with no
            // changes.
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = httpURLConnection.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                bufferedReader = new BufferedReader(inputStreamReader);
                String jsonLine;
                while ((jsonLine = bufferedReader.readLine()) != null) {
                    jsonContents.append(jsonLine);
                }
                String json = jsonContents.toString();
                Type gpuListType = new TypeToken<ArrayList<GPU>>() {
                }.getType();
                // Gson fills GPU through its no-argument constructor and field names, so the JSON
                // keys must match the field names exactly.
                ArrayList<GPU> gpuList = new Gson().fromJson(json, gpuListType);
                if (gpuList == null) {
                    throw new JsonParseException("No GPU list in the answer");
                }
                // A collected Context makes get() return null; the exception is caught and treated
                // as failure.
                database = contextWeakReference.get().openOrCreateDatabase("APP_DB", Context.MODE_PRIVATE, null);
                DatabaseManager databaseManager = new DatabaseManager(database);
                // The drop runs after parsing yields a list, so malformed JSON or an empty body
                // leaves the old table in place.
                databaseManager.dropGpuTable();
                databaseManager.createGpuTable();
                databaseManager.insertIntoGPUs(gpuList);
                /* Logging */
                output = "DATABASE UPDATED SUCCESSFULLY";
                // This flag is set before the log line, but an error while reading the table back
                // lands in the catch, which clears it.
                isSuccessful = true;
                Log.e("FetchGPUAsync", "Data Size From API: " + gpuList.size() + "Data From Table: " + databaseManager.getAllGPUs().size());
            }
        } catch (Exception exception) {
            output = "ERROR WHILE FETCHING DATA";
            isSuccessful = false;
        } finally {
            // The reader, the connection and the database are released whether the update
            // finished or failed; a reader that fails to close is dropped with the connection.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (database != null) {
                database.close();
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
        if ((progressBarDialog != null) && (!progressBarDialog.isShowing())) {
            progressBarDialog.show();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if ((progressBarDialog != null) && (!progressBarDialog.isShowing())) {
            progressBarDialog.show();
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The preference is written only when the Context is still alive and the update succeeded.
        if (contextWeakReference.get() != null) {
            if (isSuccessful) {
                SharedPreferences sharedPreferences = contextWeakReference.get().getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.putBoolean("IS_GPU_DATABASE_OFFLINE", true);
                editor.apply();
            }
        }
        // Dismissing after the window is gone can throw, so that case is logged and ignored.
        try {
            if (progressBarDialog != null) {
                progressBarDialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("FetchGPUDataAsync", "Ignore GPU");
        }
    }
}
