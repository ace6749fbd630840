// Stand-in for Cardinal Components' AutoSyncedComponent; client and server share one process, so there is nothing to send.
package dev.onyxstudios.cca.api.v3.component.sync;

import dev.onyxstudios.cca.api.v3.component.Component;

public interface AutoSyncedComponent extends Component {}
