package app.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * One activity-result contract whose behaviour is chosen by kind. Kind 4 is
 * StartActivityForResult: the input is the Intent to start and the result is the
 * ActivityResult (BaseActivity, EditAppListFragment).
 */
public final class PickImageContract extends ActivityResultContract<Object, Object> {
    public final int kind;

    private final ActivityResultContracts.StartActivityForResult startActivityForResult =
            new ActivityResultContracts.StartActivityForResult();

    public PickImageContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return startActivityForResult.createIntent(context, (Intent) input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return startActivityForResult.parseResult(resultCode, intent);
    }
}
