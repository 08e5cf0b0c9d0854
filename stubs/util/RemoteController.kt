// Stand-in for a merged-class subtype the code tests for (no members are used).
package util

interface RemoteController
