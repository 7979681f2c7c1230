/*
 * Four playback commands: pause, resume, stop and play.
 */
package app.model;

public enum PlaybackAction {
    Pause,
    Resume,
    Stop,
    Play
}
