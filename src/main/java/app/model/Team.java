/*
 * Four team identifiers, Team1 through Team4.
 */
package app.model;

public enum Team {
    Team1,
    Team2,
    Team3,
    Team4
}
