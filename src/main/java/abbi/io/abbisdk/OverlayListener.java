/*
 * Declares callbacks for a capture toggle and for start and stop.
 */
package abbi.io.abbisdk;

public interface OverlayListener
{
	void onCaptureChanged(boolean enabled);
	
	void onStart();
	
	void onStop();
}
