package widgets;

/** A laid-out element with four anchors and a size mode per axis (0 horizontal, 1 vertical). */
public class Widget {

    public final Anchor left = new Anchor(this);
    public final Anchor top = new Anchor(this);
    public final Anchor right = new Anchor(this);
    public final Anchor bottom = new Anchor(this);
    /** The anchors by side: 0 left, 1 right, 2 top, 3 bottom. */
    public final Anchor[] anchors = { left, right, top, bottom };
    public final int[] sizeModes = new int[2];
    public Widget parent;
    public String debugName;
    /** A gone widget takes no space and does not count for a barrier that skips gone widgets. */
    public boolean gone;

    public boolean countsForBarrier() {
        return !gone;
    }
}
