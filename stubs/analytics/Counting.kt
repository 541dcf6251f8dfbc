// Stands in for the analytics SDK's top-level counter (analytics.counting): records the event like
// Analytics does.
package analytics

fun counting(event: String) {
    EventTracker.track(event)
}
