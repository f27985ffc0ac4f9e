package app.menu3;

/**
 * The second supertype of PageActionHandler. Its implementers and callers use no member of it,
 * so it holds none.
 */
public interface PortInVerifyIdFragmentArgs {
}
