package app.location;

/**
 * Holds no state, so the one shared INSTANCE can serve every map.
 */
public final class NoOpCameraMoveListener implements d.f.a.c.h.a.b {
    public static final NoOpCameraMoveListener INSTANCE = new NoOpCameraMoveListener();

    public NoOpCameraMoveListener() {
    }

    // Camera movements are ignored
    @Override
    public final void a(int reason) {
    }
}
