package au.com.velnelor.express.common.database;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

/**
 * Writes shared by the DAOs of CommonDatabase. Insert replaces a row with the same primary key;
 * delete and update match rows by primary key and return how many they changed.
 */
public interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(T... items);

    @Delete
    int delete(T... items);

    @Update
    int update(T... items);
}
