package t4;

/** Marks a Java collection type as read-only for Kotlin (Kotlin's KMappedMarker). */
public interface a_2 extends kotlin.jvm.internal.markers.KMappedMarker {
}
