// Stand-in for a Firestore collection (com.google.firebase.firestore.CollectionReference), to
// which add(Map) adds a document. Firestore is not served here: each document is kept in memory and appended as one JSON line to files/firestore/<database>/<collection>.jsonl.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class CollectionReference {

    // Documents added in this process, by collection path.
    private static final Map<String, List<Map<String, Object>>> STORED = new HashMap<>();

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Adds a document with a new id; the task succeeds with its reference once it is stored. */
    public Task<DocumentReference> add(Map<String, Object> data) {
        TaskCompletionSource<DocumentReference> source = new TaskCompletionSource<>();
        Map<String, Object> document = new LinkedHashMap<>(data);
        firestore.executor.execute(() -> {
            try {
                firestore.app.checkNotDeleted();
                String id = UUID.randomUUID().toString().replace("-", "");
                append(id, document);
                synchronized (STORED) {
                    STORED.computeIfAbsent(path, key -> new ArrayList<>()).add(document);
                }
                source.setResult(new DocumentReference());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private void append(String id, Map<String, Object> document) throws IOException {
        File file = new File(firestore.context.getFilesDir(), "firestore/" + firestore.databaseId + "/" + path + ".jsonl");
        File directory = file.getParentFile();
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("id", id);
        line.put("data", new JSONObject(document));
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(new JSONObject(line) + "\n");
        }
    }

    /** For tests: the documents added to the collection at path in this process, oldest first. */
    public static List<Map<String, Object>> stored(String path) {
        synchronized (STORED) {
            return new ArrayList<>(STORED.getOrDefault(path, new ArrayList<>()));
        }
    }
}
