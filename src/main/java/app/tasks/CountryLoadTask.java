/*
 * Loads the country rows from the SQLCipher database off the main thread, then builds the language
 * RecyclerView from them. CountryLoader runs this task with id 0 on its worker, which stores the
 * rows in the dialog's languages list and posts a new task with id 1 to the main-thread handler.
 * That second step binds the adapter, scrolls to a preselected country and attaches the click
 * listener. The shared CountryLoader carries the handler and keeps the adapter for
 * CountryClickListener.
 */
package app.tasks;

import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.fourpictures.Home;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import net.sqlcipher.database.SQLiteDatabase;

import app.dialogs.LanguageDialog;
import app.ui.DatabaseHelper;
import app.ui2.LanguageAdapter;
import app.ui2.LanguageItem;
import app.ui2.RecyclerTouchListener;
import selectors.ItemSelector;
import streams.Stream;

public final class CountryLoadTask implements Runnable {
    public final int taskId;
    public final CountryLoader holder;

    public CountryLoadTask(CountryLoader holder, int taskId) {
        this.taskId = taskId;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // 0 reads the countries on the worker thread, any other id fills the list on the main thread
        switch (taskId) {
            case 0:
                LanguageDialog host = holder.host;
                DatabaseHelper dbHelper = host.homeActivity.database;
                ArrayList<LanguageItem> languageList = new ArrayList<>();
                Cursor cursor = null;
                try {
                    SQLiteDatabase db = dbHelper.getReadableDatabase(DatabaseHelper.password);
                    cursor = db.rawQuery("SELECT * FROM tbCountry", null);
                    if (cursor.moveToFirst()) {
                        do {
                            LanguageItem item = new LanguageItem();
                            // Columns are read by position from SELECT *: 0 id, 1 label, 2 code, 3
                            // flag resource, and 4 the selected flag stored as 1. A non-numeric id
                            // throws and skips the remaining rows, but the rows read so far are
                            // kept.
                            item.itemId = Integer.parseInt(cursor.getString(0));
                            item.label = cursor.getString(1);
                            item.code = cursor.getString(2);
                            item.flagResource = cursor.getString(3);
                            item.selected = cursor.getInt(4) == 1;
                            languageList.add(item);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Published even when empty or cut short by an error; the main-thread step checks
                // for that case.
                host.languages = languageList;
                holder.handler.post(new CountryLoadTask(holder, 1));
                return;
            default:
                LanguageDialog h = holder.host;
                try {
                    // With no rows the loading indicator stays visible and nothing is bound.
                    if (h.languages != null && h.languages.size() > 0) {
                        h.binding.loadingIndicator.setVisibility(View.GONE);
                        Home hostActivity = h.homeActivity;
                        // Kept on the holder so CountryClickListener can call notifyDataSetChanged
                        // on it.
                        holder.adapter = new LanguageAdapter(hostActivity, h.languages);
                        h.binding.recyclerView.setAdapter(holder.adapter);
                        h.binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
                        h.binding.recyclerView.scheduleLayoutAnimation();
                        try {
                            Object selected = Stream.of(h.languages)
                                    .filter(new ItemSelector(7))
                                    .findFirst()
                                    .value;
                            // When no item is accepted by selector 7, the exception lands in the
                            // inner catch, which records it and still lets the touch listener be
                            // attached.
                            if (selected == null) {
                                throw new NoSuchElementException("No value present");
                            }
                            int pos = h.languages.indexOf(selected);
                            h.binding.recyclerView.scrollToPosition(pos);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        h.binding.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(hostActivity,
                                h.binding.recyclerView, new CountryClickListener(holder)));
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
        }
    }
}
