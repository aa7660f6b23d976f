package calraren.net.simile;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one table per kind in the app database: CPU_TABLE and GPU_TABLE, with one TEXT column per
 * field of CPU and GPU, named like the field (the same names Gson reads from the API).
 * Reading a table that was never created throws.
 */
public class DatabaseManager {

    private static final String CPU_TABLE = "CPU_TABLE";
    private static final String GPU_TABLE = "GPU_TABLE";

    private SQLiteDatabase database = null;

    /**
     * The manager never opens or closes the database; whoever passes it in owns it.
     */
    public DatabaseManager(SQLiteDatabase database) {
        this.database = database;
    }

    public void dropCpuTable() {
        database.execSQL("DROP TABLE IF EXISTS " + CPU_TABLE);
    }

    /**
     * CREATE TABLE IF NOT EXISTS keeps an existing table as it is, old rows and old columns
     * included, so drop first to replace a list.
     */
    public void createCpuTable() {
        createTable(CPU_TABLE, CPU.class);
    }

    public void insertIntoCPUs(ArrayList<CPU> cpus) {
        insertRows(CPU_TABLE, cpus);
    }

    /**
     * The names of all stored CPUs, in the order they were stored.
     */
    public ArrayList<String> getAllCPUs() {
        return getNames(CPU_TABLE, "cpuName");
    }

    /**
     * The stored CPU with exactly this name, or null when there is none.
     */
    public CPU getCPUDetails(String cpuName) {
        return getDetails(CPU_TABLE, CPU.class, "cpuName", cpuName);
    }

    public void dropGpuTable() {
        database.execSQL("DROP TABLE IF EXISTS " + GPU_TABLE);
    }

    public void createGpuTable() {
        createTable(GPU_TABLE, GPU.class);
    }

    public void insertIntoGPUs(ArrayList<GPU> gpus) {
        insertRows(GPU_TABLE, gpus);
    }

    /**
     * The names of all stored GPUs, in the order they were stored.
     */
    public ArrayList<String> getAllGPUs() {
        return getNames(GPU_TABLE, "gpuName");
    }

    /**
     * The stored GPU with exactly this name, or null when there is none.
     */
    public GPU getGPUDetails(String gpuName) {
        return getDetails(GPU_TABLE, GPU.class, "gpuName", gpuName);
    }

    private void createTable(String table, Class<?> rowClass) {
        StringBuilder columns = new StringBuilder();
        for (Field field : columnFields(rowClass)) {
            // The separator is skipped before the first column, so the list reads "cpuName TEXT,
            // ..." with no leading comma.
            columns.append(columns.length() == 0 ? "" : ", ").append(field.getName()).append(" TEXT");
        }
        database.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
    }

    private void insertRows(String table, List<?> rows) {
        // One transaction per call: if any row fails in insertOrThrow, setTransactionSuccessful is
        // never reached and every row of this call is rolled back. An empty list commits nothing.
        // A null element throws at getClass.
        database.beginTransaction();
        try {
            for (Object row : rows) {
                ContentValues values = new ContentValues();
                for (Field field : columnFields(row.getClass())) {
                    // A null field is stored as NULL and comes back as null from getString.
                    values.put(field.getName(), (String) field.get(row));
                }
                database.insertOrThrow(table, null, values);
            }
            database.setTransactionSuccessful();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            database.endTransaction();
        }
    }

    private ArrayList<String> getNames(String table, String nameColumn) {
        ArrayList<String> names = new ArrayList<>();
        // Ordering by rowid gives insertion order, which the name lists promise.
        try (Cursor cursor = database.query(table, new String[]{nameColumn}, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    private <T> T getDetails(String table, Class<T> rowClass, String nameColumn, String name) {
        // The name is a bound argument, so it is matched exactly and case-sensitively, with quotes
        // taken literally. With rowid order and a limit of 1, a repeated name gives its first
        // stored row.
        try (Cursor cursor = database.query(table, null, nameColumn + " = ?", new String[]{name}, null, null, "rowid", "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The row class needs a no-argument constructor; otherwise the reflective error is
            // rethrown as IllegalStateException.
            T row = rowClass.getDeclaredConstructor().newInstance();
            for (Field field : columnFields(rowClass)) {
                // Throws IllegalArgumentException when the table lacks a column for a field, such
                // as a table created before the field existed.
                field.set(row, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The String fields of a row class, in declaration order, each one a column.
     */
    private static List<Field> columnFields(Class<?> rowClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : rowClass.getDeclaredFields()) {
            // Non-String fields are neither stored nor restored; getDetails leaves them at their
            // defaults.
            if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
                // Needed so private fields can be read and set.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
