package app.solriro;

import app.errors.ErrorLogger;

public class NativeSolriRo {

    /**
     * Set true only by the static block after a successful load. Check isLibraryLoaded first,
     * since calling a or b without the library throws UnsatisfiedLinkError.
     */
    private static boolean libraryLoaded = false;

    /**
     * @return whether the solriRo native library was loaded
     */
    public boolean isLibraryLoaded() {
        return libraryLoaded;
    }

    // Implemented in the solriRo native library.
    public native int a(Object[] args);
    public native int b(boolean flag);

    static {
        try{
            System.loadLibrary("solriRo");
            libraryLoaded = true;
        }
        catch (UnsatisfiedLinkError ex){
            // Library missing: report it and leave libraryLoaded false.
            ErrorLogger.logException(ex);
        }
    }
}
