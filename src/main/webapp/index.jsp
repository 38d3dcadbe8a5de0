<html><body>
<p>${empty sessionUser ? '' : 'Welcome, ' += sessionUser.name}</p>
<form method="post" action="controller"><input type="hidden" name="logic" value="Login">
Login <input name="login"> Password <input type="password" name="password"> <button>Log in</button></form>
<form method="post" action="controller"><input type="hidden" name="logic" value="RegisterUser">
Name <input name="name"> Login <input name="login"> Password <input type="password" name="password">
Email <input name="email"> Birthdate (dd/MM/yyyy) <input name="birthdate"> <button>Register</button></form>
</body></html>
