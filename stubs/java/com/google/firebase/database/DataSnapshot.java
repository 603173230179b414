/*
 * Stand-in for the Firebase Realtime Database snapshot (see FirebaseDatabase): the value stored at
 * a path when it was delivered.
 */
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        // Plain cast, unlike Firebase's mapping.
        return valueType.cast(value);
    }
}
