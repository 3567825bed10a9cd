package app.sidesheet;

/** Base of the classes that read a sheet's offset. */
public abstract class SheetOffsetSource {
}
