// Stand-in for the performance session manager: an empty part.
package com.google.firebase.perf.session;

public class SessionManager {
}
