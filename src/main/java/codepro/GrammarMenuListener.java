/*
 * Three callbacks, one for each tappable row of the adapter.
 */
package codepro;

/**
 * Receives the row taps of a GrammarListAdapter: rows 0, 1 and 3.
 */
public interface GrammarMenuListener {

    void showSoundDialog();

    void showIntervalDialog();

    void showNotifiFromDialog();
}
