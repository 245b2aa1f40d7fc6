package androidx.activity;

/**
 * Stand-in for AndroidX Activity's callback type that HostRef holds; a type only.
 */
public class u_2 {
}
