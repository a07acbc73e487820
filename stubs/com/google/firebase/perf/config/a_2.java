// Stand-in for the performance config resolver: an empty part.
package com.google.firebase.perf.config;

public class a_2 {
}
