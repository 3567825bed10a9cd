package a1;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dagger.internal.Preconditions;

/** A Room database builder, with the null check for provided values. */
public final class a_2<T extends RoomDatabase> {
    public final RoomDatabase.Builder<T> builder;

    public a_2(RoomDatabase.Builder<T> builder) {
        this.builder = builder;
    }

    public static <T> T l(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static <T extends RoomDatabase> a_2<T> v(Context context, Class<T> klass, String name) {
        return new a_2<>(Room.databaseBuilder(context, klass, name));
    }

    public final T b() {
        return builder.build();
    }
}
