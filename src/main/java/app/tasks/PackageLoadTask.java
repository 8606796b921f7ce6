/*
 * Loads the packages of the app's current language from the SQLCipher database off the main
 * thread, then builds the package RecyclerView. PackageLoader runs id 0 on its worker, which
 * stores the rows in the fragment's packages list and posts id 1 to the main-thread handler. That
 * step hides the progress bar, binds a PackageAdapter, scrolls to a preselected package and
 * attaches PackageClickListener.
 */
package app.tasks;

import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.fourpictures.Home;

import java.util.ArrayList;
import java.util.Locale;
import java.util.NoSuchElementException;

import net.sqlcipher.database.SQLiteDatabase;

import app.game.PackageListFragment;
import app.ui.DatabaseHelper;
import app.ui2.PackageAdapter;
import app.ui2.PackageItem;
import app.ui2.RecyclerTouchListener;
import selectors.ItemSelector;
import streams.OptionalValue;
import streams.Stream;

public final class PackageLoadTask implements Runnable {
    public final int taskId;
    public final PackageLoader holder;

    public PackageLoadTask(PackageLoader holder, int taskId) {
        this.taskId = taskId;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // 0 reads the packages on the worker thread, any other id fills the list on the main thread
        switch (taskId) {
            case 0:
                PackageListFragment host = holder.host;
                Home activity = host.activity;
                DatabaseHelper dbHelper = activity.database;
                // Uppercased below with Locale.ROOT so the match against tbCountry.code does not
                // depend on the device locale: "tr" becomes "TR".
                String languageCode = activity.app.language;
                ArrayList<PackageItem> packageList = new ArrayList<>();
                Cursor cursor = null;
                try {
                    SQLiteDatabase db = dbHelper.getReadableDatabase(DatabaseHelper.password);
                    // Returns one row per package of the chosen country, in id order. wordCount
                    // counts the package's words with completed = 1. The inner join on tbWord
                    // leaves out packages that have no words, and GROUP BY folds the join's one
                    // row per word back into one row per package.
                    cursor = db.rawQuery("SELECT pack.id,\n       pack.name,\n       (\n          (SELECT COUNT(id) AS Expr1\n           FROM tbWord\n           WHERE (pack = pack.id)\n             AND (completed = 1))) AS wordCount,\n       pack.locked,\n       pack.completed,\n       tbCountry.code\nFROM tbPackage AS pack\nINNER JOIN tbWord AS tbWord_1 ON pack.id = tbWord_1.pack\nINNER JOIN tbCountry ON pack.country = tbCountry.no\nWHERE tbCountry.code = ?\nGROUP BY pack.name,\n         pack.country,\n         pack.id,\n         pack.locked,\n         pack.completed,\n         tbCountry.code,\n         pack.id\nORDER BY pack.id",
                            new String[]{languageCode.toUpperCase(Locale.ROOT)});
                    if (cursor.moveToFirst()) {
                        do {
                            PackageItem item = new PackageItem();
                            item.packageId = Integer.parseInt(cursor.getString(0));
                            item.packageName = cursor.getString(1);
                            item.wordCount = cursor.getInt(2);
                            // locked and completed are true only for the text "1". A null in
                            // either column throws, which ends the loop but keeps the rows read so
                            // far.
                            item.locked = cursor.getString(3).equals("1");
                            item.completed = cursor.getString(4).equals("1");
                            packageList.add(item);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Published even when empty or partial, so the main-thread step always runs.
                host.packages = packageList;
                holder.handler.post(new PackageLoadTask(holder, 1));
                return;
            default:
                PackageListFragment h = holder.host;
                try {
                    // Loading has ended, even when it found no packages. An empty list leaves the
                    // list as it is.
                    h.binding.progressBar.setVisibility(View.GONE);
                    if (h.packages != null && h.packages.size() > 0) {
                        Home hostActivity = h.activity;
                        PackageAdapter adapter = new PackageAdapter(hostActivity, h.packages);
                        h.binding.recyclerView.setAdapter(adapter);
                        h.binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
                        h.binding.recyclerView.scheduleLayoutAnimation();
                        try {
                            // Looks for the first item that selector 9 accepts; when none matches,
                            // findFirst gives EMPTY and no scroll happens.
                            OptionalValue current = Stream.of(h.packages)
                                    .filter(new ItemSelector(9))
                                    .findFirst();
                            if (!current.equals(OptionalValue.EMPTY)) {
                                PackageItem currentPackage = (PackageItem) current.value;
                                // A match whose value is null counts as missing and is recorded by
                                // the inner catch, which still lets the touch listener be
                                // attached.
                                if (currentPackage == null) {
                                    throw new NoSuchElementException("No value present");
                                }
                                int pos = h.packages.indexOf(currentPackage);
                                h.binding.recyclerView.scrollToPosition(pos);
                            }
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        // Attached only when packages were shown, once per main-thread step.
                        h.binding.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(hostActivity,
                                h.binding.recyclerView, new PackageClickListener(holder)));
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
        }
    }
}
