package androidx.lifecycle.process;

// Top-level class for process resources
public final class R {

    private R() {}

    public static final class id {
        public static final int view_tree_lifecycle_owner = 2131362975;
        private id() {}
    }
}
