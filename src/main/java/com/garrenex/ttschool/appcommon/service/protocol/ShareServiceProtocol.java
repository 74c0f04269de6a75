/*
 * Service contract that reuses AuthorizeServiceProtocol.Listener for authorization and launches a
 * mini program by a required id with optional params.
 */
package com.garrenex.ttschool.appcommon.service.protocol;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrenex.componentlib.router.ServiceProtocol;

public interface ShareServiceProtocol extends ServiceProtocol {

    void wxAuthorize(AuthorizeServiceProtocol.Listener listener);

    void launchWxMiniProgram(@NonNull String miniProgramId, @Nullable String params);
}
