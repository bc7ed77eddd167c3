package unnamed;

/**
 * The colour chooser under the name that the background colour button uses.
 */
public class BackgroundColorChooser extends TextColorChooser {
}
