// Stand-in for a library value built by one shared-resource kind (no members are used).
package model

class ActionsItemBinding
