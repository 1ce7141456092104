// Stand-in for the permissions helper library com.nabinbhandari.android.permissions (not served
// by the registries): checks the permission as it stands and answers the handler; see README.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
