// Stand-in for a Play Core review internal under the shortened name the merged code uses
package reviews

class ReviewFlowManager(val client: Any)
