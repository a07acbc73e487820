// Stand-in for the performance Remote Config manager: an empty part.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
}
