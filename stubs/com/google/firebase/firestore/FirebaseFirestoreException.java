// Stand-in for Firestore's exception (com.google.firebase.firestore.FirebaseFirestoreException),
// which is not served here. Code.STATUS_LIST looks a code up by its gRPC status value (io.grpc.Status.Code).
package com.google.firebase.firestore;

import android.util.SparseArray;

public class FirebaseFirestoreException extends Exception {

    public enum Code {
        OK(0),
        CANCELLED(1),
        UNKNOWN(2),
        INVALID_ARGUMENT(3),
        DEADLINE_EXCEEDED(4),
        NOT_FOUND(5),
        ALREADY_EXISTS(6),
        PERMISSION_DENIED(7),
        RESOURCE_EXHAUSTED(8),
        FAILED_PRECONDITION(9),
        ABORTED(10),
        OUT_OF_RANGE(11),
        UNIMPLEMENTED(12),
        INTERNAL(13),
        UNAVAILABLE(14),
        DATA_LOSS(15),
        UNAUTHENTICATED(16);

        /** The codes by value. */
        public static final SparseArray<Code> STATUS_LIST = new SparseArray<>();

        static {
            for (Code code : values()) {
                STATUS_LIST.put(code.value, code);
            }
        }

        public final int value;

        Code(int value) {
            this.value = value;
        }
    }

    public final Code code;

    public FirebaseFirestoreException(String message, Code code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
