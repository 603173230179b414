/*
 * Stand-in for the Firebase Realtime Database reference (see FirebaseDatabase): a path in the
 * in-memory database.
 */
package com.google.firebase.database;

/**
 * Child paths are joined with "/" unchecked, while Firebase rejects invalid path characters;
 * setValue also returns no Task.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    public void setValue(Object value) {
        database.setValue(path, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueEventListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeEventListener(path, listener);
    }
}
