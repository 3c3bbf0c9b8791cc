package android.support.v4.app;

/**
 * Stand-in for the support Fragment: a platform Fragment. Its own type tells the content
 * fragments apart from the platform settings fragment that shares the manager.
 */
public class Fragment extends android.app.Fragment {
}
