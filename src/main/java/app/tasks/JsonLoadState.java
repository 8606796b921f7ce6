/*
 * Downloads a JSON list of other applications and shows the entries in the app's current language
 * in OtherAppsDialog. load runs on a worker thread through JsonLoadTask id 0. It keeps the body in
 * json and posts JsonLoadTask id 1 through handler, which must already be set. onLoaded then
 * parses json on the main thread, flattens the groups and hands the filtered entries to
 * showAppList.
 */
package app.tasks;

import android.os.Handler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialogs.OtherAppsDialog;
import app.ui2.AppInfo;
import app.ui2.AppList;
import streams.Stream;

public final class JsonLoadState {
    public final OtherAppsDialog owner;
    public Handler handler;
    public ExecutorService executor;
    /**
     * Written by load on the worker and read by onLoaded on the main thread after the post.
     */
    public String json;

    public JsonLoadState(OtherAppsDialog dialog) {
        owner = dialog;
    }

    void load() {
        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;
        try {
            // the list's address is a setting: the system property other_apps_url, else the string resource
            URL url = new URL(System.getProperty("other_apps_url", owner.home.getString(R.string.other_apps_url)));
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            InputStream stream = urlConnection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(stream));
            StringBuilder buffer = new StringBuilder();
            String line;
            // readLine drops line endings, so each line gets "\n" back to keep the body's line
            // breaks.
            while ((line = reader.readLine()) != null) {
                buffer.append(line).append("\n");
            }
            json = buffer.toString();
        } catch (IOException ignored) {
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Posted after failures too: a read error is swallowed, json keeps whatever it held
        // before, and onLoaded still runs on that value.
        handler.post(new JsonLoadTask(this, 1));
    }

    void onLoaded() {
        // A parse failure or a missing key aborts the whole list. Nothing is shown and the error is
        // recorded.
        try {
            // When the dialog is not resumed the result is dropped without touching its views.
            if (owner.isResumed()) {
                Home activity = owner.home;
                JSONObject root = new JSONObject(json);
                ArrayList<AppList> lists = new ArrayList<>();
                // Each application needs id, name, english, playStore and a descriptions array.
                // Each description needs name, language, description and image, and the getX calls
                // throw on any missing key.
                JSONArray appsArray = root.getJSONArray("applications");
                for (int i = 0; i < appsArray.length(); i++) {
                    JSONObject appObject = appsArray.getJSONObject(i);
                    JSONArray descsArray = appObject.getJSONArray("descriptions");
                    AppList appList = new AppList();
                    appList.groupId = appObject.getInt("id");
                    appList.groupName = appObject.getString("name");
                    appList.english = appObject.getBoolean("english");
                    appList.groupPlayStore = appObject.getString("playStore");
                    ArrayList<AppInfo> tempAppInfo = new ArrayList<>();
                    for (int j = 0; j < descsArray.length(); j++) {
                        JSONObject descObject = descsArray.getJSONObject(j);
                        AppInfo app = new AppInfo();
                        app.name = descObject.getString("name");
                        app.language = descObject.getString("language");
                        app.description = descObject.getString("description");
                        app.image = descObject.getString("image");
                        // Descriptions are given no store link of their own here, so each takes
                        // its group's playStore.
                        app.playStore = appList.groupPlayStore;
                        tempAppInfo.add(app);
                    }
                    appList.apps = tempAppInfo;
                    lists.add(appList);
                }
                ArrayList<AppInfo> codeApps = new ArrayList<>();
                Stream stream = Stream.of(lists);
                CodeMatchPredicate sameLanguage = new CodeMatchPredicate(activity, 0);
                // adds each application group's entries in the app's current language to codeApps
                while (stream.iterator.hasNext()) {
                    // Example: group A with en and tr entries and group B with only en give [A-en,
                    // B-en] when the app language is en, kept in group then entry order.
                    for (AppInfo app : ((AppList) stream.iterator.next()).apps) {
                        if (sameLanguage.test(app)) {
                            codeApps.add(app);
                        }
                    }
                }
                owner.showAppList(codeApps);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
