package common;

import app.R;

/** Array resources of the form fields. */
public final class ArrayResources {
    private ArrayResources() {}

    public static final int salutations_title = R.array.salutations_title;
}
