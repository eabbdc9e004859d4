package com.sylatix.love;

import stubserver.StubServer;

/**
 * The app as the tests run it: the API host points at the stub server, started once per run on a free port.
 */
public class TestMyApplication extends MyApplication {

    static final StubServer SERVER = StubServer.start(0);

    @Override
    protected String getApiHost() {
        return SERVER.url();
    }
}
