/** Names only e.Static uses: each holds just the two routines its cases call. */
package e.com.zensanor.ModuleRoot.CommandHandler;
