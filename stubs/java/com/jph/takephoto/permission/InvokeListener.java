// Stand-in for TakePhoto (com.jph.takephoto), which no registry serves: only the members MainActivity calls, written from its calls.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

/** The host's permission check, asked before each camera / gallery call goes through. */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
