/*
 * A ViewModel that holds a SparseArrayCompat of entries and empties it when the view model is
 * cleared. FACTORY is a ViewModelFactory of type 0, which creates this class.
 */
package lifecycle.viewmodel;

import androidx.collection.SparseArrayCompat;

import androidx.lifecycle.ViewModel;

public class ClearableViewModel extends ViewModel {
    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);
    public final SparseArrayCompat entries = new SparseArrayCompat(0);

    @Override
    public final void onCleared() {
        SparseArrayCompat itemViewHolder = this.entries;
        // Any stored entry fails the cast to the expected entry type.
        if (itemViewHolder.size() > 0) {
            itemViewHolder.valueAt(0).getClass();
            throw new ClassCastException();
        }
        // Reached only when the array is empty, because any entry throws above. The first d slots
        // of c are still set to null before d and a are reset.
        int i = itemViewHolder.d;
        Object[] objArr = itemViewHolder.c;
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = null;
        }
        itemViewHolder.d = 0;
        itemViewHolder.a = false;
    }
}
