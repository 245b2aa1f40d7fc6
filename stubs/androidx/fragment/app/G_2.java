package androidx.fragment.app;

/**
 * Stand-in for AndroidX's Fragment, which HostRef can hold; a type only.
 */
public class G_2 {
}
