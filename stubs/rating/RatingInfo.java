// Stand-in for the in-app review service's flow handle: requestFlow's result, passed back to launchFlow.
package rating;

public class RatingInfo
{
}
