// Stand-in for Firestore internals (Firestore is not served): a batch of mutations.
package mutation

class MutationBatch(@JvmField val mutations: List<Mutation>)
