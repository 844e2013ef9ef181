package unnamed;

/** One entry of the filter strip: the effect, its label and its icon. */
public class FilterItem {
    public final PhotoEffect effect;
    public final String name;
    public final int iconRes;

    public FilterItem(PhotoEffect effect, String name, int iconRes) {
        this.effect = effect;
        this.name = name;
        this.iconRes = iconRes;
    }
}
