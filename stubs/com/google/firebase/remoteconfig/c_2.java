// Stand-in for the Remote Config component: an empty part.
package com.google.firebase.remoteconfig;

public class c_2 {
}
