package app.pelratro

import ui.dialog.ActionDialogView

// Branch 0 runs the action and yields Unit; any other branch returns the action's result.
internal class ActionCallback(private val branch:Int, private val action: () -> Any?) : (Any) -> Any? {
    /**
     * The input cast throws if branch 0 receives anything other than an ActionDialogView.
     */
    override fun invoke(input: Any) : Any?
         =  when(branch){
            0-> {(input as ActionDialogView)
            action.invoke()
            Unit}
            else-> action.invoke()

        }



}
