/*
 * Holds an immutable pair linking an issue id to an installation object id, both kept as strings.
 */
package fm.pause.api.model;

public class IssueInstallation {
    public final String issue_id;
    public final String installation_object_id;

    public IssueInstallation(String issue_id, String installation_object_id) {
        this.issue_id = issue_id;
        this.installation_object_id = installation_object_id;
    }
}
