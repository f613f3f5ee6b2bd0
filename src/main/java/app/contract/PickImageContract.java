package app.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * One activity-result contract whose behaviour is chosen by kind. Kind 0 is PickVisualMedia: the
 * input is a PickVisualMediaRequest and the result the picked Uri or null (CropImageActivity).
 * Kind 1 is PickMultipleVisualMedia of up to 10 items: the result is the list of picked Uris
 * (SelectImageActivity). Kind 4 is StartActivityForResult: the input is the Intent to start and
 * the result is the ActivityResult (BaseActivity, EditAppListFragment).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PickImageContract extends ActivityResultContract<Object, Object> {
    public final int kind;

    private final ActivityResultContract contract;

    public PickImageContract(int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                contract = new ActivityResultContracts.PickVisualMedia();
                break;
            case 1:
                contract = new ActivityResultContracts.PickMultipleVisualMedia(10);
                break;
            default:
                contract = new ActivityResultContracts.StartActivityForResult();
                break;
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
