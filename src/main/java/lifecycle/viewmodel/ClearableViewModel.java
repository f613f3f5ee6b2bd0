package lifecycle.viewmodel;

import y.k_2;

import z0.b0_2;

public class ClearableViewModel extends b0_2 {
    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);
    public final k_2 entries = new k_2(0);

    @Override
    public final void b() {
        k_2 itemViewHolder = this.entries;
        // Any stored entry fails the cast to the expected entry type.
        if (itemViewHolder.f() > 0) {
            itemViewHolder.g(0).getClass();
            throw new ClassCastException();
        }
        int i = itemViewHolder.d;
        Object[] objArr = itemViewHolder.c;
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = null;
        }
        itemViewHolder.d = 0;
        itemViewHolder.a = false;
    }
}
